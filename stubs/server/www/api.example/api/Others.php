{
 "data": [
  {
   "stickerPack": [
    {
     "name": "Others Maple",
     "publisher": "http://images.example//upload//others.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    },
    {
     "name": "Others Tide",
     "publisher": "http://images.example//upload//others.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    }
   ]
  }
 ]
}
